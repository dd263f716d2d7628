// Stand-in for the app's cores: IQuizShare, reports a quiz share to the server, which may award gold.
package com.yymobile.core.quiz;

import io.reactivex.Observable;

public interface IQuizShare {
    Observable<QuizShareResult> reportShareResult(boolean success);
}
