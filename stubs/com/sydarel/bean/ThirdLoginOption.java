/*
 * Stand-in for the login SDK's third-party login options (com.sydarel.bean.ThirdLoginOption).
 */
package com.sydarel.bean;

public class ThirdLoginOption {
    public String partnerUid;
    public String thirdAppkey;
    public String oauthType;
}
