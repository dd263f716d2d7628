// Stand-in for the app's cores: QuizShareResult, the server's answer to a reported quiz share (gold won, message).
package com.yymobile.core.quiz;

public class QuizShareResult {
    public int result;
    public int gold;
    public String msg = "";
}
