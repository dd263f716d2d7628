// Stand-in for the app's SDK: bus event asking the face-value card stack to swipe to the next card.
package com.yy.mobile.event;

public class FaceValueFlingNextAction {
    private final String source;

    public FaceValueFlingNextAction(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
