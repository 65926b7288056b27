/*
 * Fifteen task templates, ranging from sharing and starting or playing a game to binding a phone,
 * watching an ad and daily login. Each is registered in __values by its array position 0 to 14,
 * while its second argument runs from 10 to 24, ten higher.
 */
package com.duowan.HUYA;

//任务模板
public final class ECGTaskTemplate {
    public String __T = new String();
    /**
     * Length 15 fits exactly the fifteen entries, so another template would need a larger array.
     * For example, the daily login template goes in position 13 and is built with argument 23.
     */
    public static ECGTaskTemplate[] __values = new ECGTaskTemplate[15];

    static {
        new ECGTaskTemplate(0, 10, "ECGTaskTemplate_Share");
        new ECGTaskTemplate(1, 11, "ECGTaskTemplate_StartGame");
        new ECGTaskTemplate(2, 12, "ECGTaskTemplate_PlayGame");
        new ECGTaskTemplate(3, 13, "ECGTaskTemplate_BindStream");
        new ECGTaskTemplate(4, 14, "ECGTaskTemplate_FollowPub");
        new ECGTaskTemplate(5, 15, "ECGTaskTemplate_EditKeyboard");
        new ECGTaskTemplate(6, 16, "ECGTaskTemplate_FirstLogin");
        new ECGTaskTemplate(7, 17, "ECGTaskTemplate_EditUsrInfo");
        new ECGTaskTemplate(8, 18, "ECGTaskTemplate_BindMobilePhone");
        new ECGTaskTemplate(9, 19, "ECGTaskTemplate_BeginLive");
        new ECGTaskTemplate(10, 20, "ECGTaskTemplate_WatchAdvertisement");
        new ECGTaskTemplate(11, 21, "ECGTaskTemplate_NewUserPlayAnyGamePeriodOfTime");
        new ECGTaskTemplate(12, 22, "ECGTaskTemplate_NewUserPlayServeralGame");
        new ECGTaskTemplate(13, 23, "ECGTaskTemplate_DayLogin");
        new ECGTaskTemplate(14, 24, "ECGTaskTemplate_ShareGame");
    }

    public String toString() {
        return this.__T;
    }

    public ECGTaskTemplate(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
