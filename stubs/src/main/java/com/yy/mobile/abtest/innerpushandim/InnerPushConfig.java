// Stand-in for the app's SDK: the conditions of the in-app push (which of six are on, stay time, show count).
package com.yy.mobile.abtest.innerpushandim;

public class InnerPushConfig {
    private int conditionOne;
    private int conditionTwo;
    private int conditionThree;
    private int conditionFour;
    private int conditionFive;
    private int conditionSix;
    private int stayDuration;
    private int showCount;

    public int getConditionOne() { return conditionOne; }
    public void setConditionOne(int v) { conditionOne = v; }
    public int getConditionTwo() { return conditionTwo; }
    public void setConditionTwo(int v) { conditionTwo = v; }
    public int getConditionThree() { return conditionThree; }
    public void setConditionThree(int v) { conditionThree = v; }
    public int getConditionFour() { return conditionFour; }
    public void setConditionFour(int v) { conditionFour = v; }
    public int getConditionFive() { return conditionFive; }
    public void setConditionFive(int v) { conditionFive = v; }
    public int getConditionSix() { return conditionSix; }
    public void setConditionSix(int v) { conditionSix = v; }
    public int getStayDuration() { return stayDuration; }
    public void setStayDuration(int v) { stayDuration = v; }
    public int getShowCount() { return showCount; }
    public void setShowCount(int v) { showCount = v; }

    @Override
    public String toString() {
        return "InnerPushConfig{stayDuration=" + stayDuration + ", showCount=" + showCount + '}';
    }
}
