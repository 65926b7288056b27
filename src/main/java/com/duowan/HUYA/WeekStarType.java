/*
 * Fixed set of four week-star kinds, built as singleton constants with a display name and a
 * numeric type id. The static block creates the registry array before constructing the constants,
 * because each constructor stores itself in that array at its own index.
 */
package com.duowan.HUYA;

public final class WeekStarType {
    public static final WeekStarType COMMON_WEEK_STAR;
    public static final WeekStarType FACE_WEEK_STAR;
    public static final WeekStarType GAME_STAR;
    public static final WeekStarType RECREATION_STAR;
    private static WeekStarType[] instances;
    private int typeId;
    private String name = new String();

    static {
        instances = new WeekStarType[4];
        COMMON_WEEK_STAR = new WeekStarType(0, 0, "CommonWeekStar");
        FACE_WEEK_STAR = new WeekStarType(1, 1, "FaceWeekStar");
        GAME_STAR = new WeekStarType(2, 2, "GameStar");
        RECREATION_STAR = new WeekStarType(3, 3, "RecreationStar");
    }

    /**
     * index must fall within 0 to 3, the size of the instances array. The four calls above use
     * indexes equal to their type ids.
     */
    private WeekStarType(int index, int typeId, String name) {
        this.name = name;
        this.typeId = typeId;
        instances[index] = this;
    }

    public String toString() {
        return this.name;
    }
}
