// Stand-in for the app's cores: IAnswerCardMainCore, the answer-card (invite a friend) campaign.
package com.yymobile.core.pullperson;

public interface IAnswerCardMainCore {
    void requestShareSuccessReport(String shareUrl);
}
