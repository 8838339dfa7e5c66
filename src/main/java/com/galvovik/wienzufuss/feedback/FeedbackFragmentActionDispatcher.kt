package com.galvovik.wienzufuss.feedback

// Adapts the non-suspending FeedbackViewModel.dispatch for use as a suspending action handler.
class FeedbackFragmentActionDispatcher(val model: FeedbackViewModel) : suspend (FeedbackViewModel.Action) -> Unit {

    /**
     * The result of dispatch is returned as is, so dispatch must return Unit for this override to
     * compile.
     */
    override suspend operator fun invoke(action: FeedbackViewModel.Action) = model.dispatch(action)
}
