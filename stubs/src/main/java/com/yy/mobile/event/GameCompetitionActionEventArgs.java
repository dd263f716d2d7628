// Stand-in for the app's SDK: bus event carrying a game-competition page action.
package com.yy.mobile.event;

public class GameCompetitionActionEventArgs {
    private final int action;

    public GameCompetitionActionEventArgs(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
