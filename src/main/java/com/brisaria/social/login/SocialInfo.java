/*
 * Lists the social platforms that the login and strategy code switch on.
 */
package com.brisaria.social.login;

public class SocialInfo {
    public enum PlaformType {
        TYPE_YY(1),
        TYPE_QQ(2),
        TYPE_WEI_BO(3),
        TYPE_WE_CHAT(4),
        //抖音授权
        TYPE_DOUYIN(9);

        PlaformType(int value) {
        }
    }

}
