// Stand-in for the app's cores: the quiz share core without a server; the report gets no answer.
package com.yymobile.core.quiz;

import io.reactivex.Observable;

public class QuizShareImpl implements IQuizShare {
    @Override
    public Observable<QuizShareResult> reportShareResult(boolean success) {
        return Observable.empty();
    }
}
