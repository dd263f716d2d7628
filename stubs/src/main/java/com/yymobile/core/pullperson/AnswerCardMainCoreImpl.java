// Stand-in for the app's cores: the answer-card core without a server; the share report gets no answer.
package com.yymobile.core.pullperson;

public class AnswerCardMainCoreImpl implements IAnswerCardMainCore {
    @Override
    public void requestShareSuccessReport(String shareUrl) {
    }
}
