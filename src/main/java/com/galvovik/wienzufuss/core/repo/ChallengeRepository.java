package com.galvovik.wienzufuss.core.repo;

import com.galvovik.wienzufuss.core.model.challenges.Challenge;
import com.galvovik.wienzufuss.core.model.challenges.ChallengeParticipationIntent;
import com.galvovik.wienzufuss.core.model.challenges.Challenges;
import com.galvovik.wienzufuss.core.model.challenges.UserRank;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import result.EmptyResult;

public interface ChallengeRepository {
    List<UserRank> getRanking();

    Object participate(int challengeId, ChallengeParticipationIntent intent, Continuation<? super Result<EmptyResult>> continuation);

    Object getChallenge(int challengeId, Continuation<? super Result<Challenge>> continuation);

    Object getChallenges(Continuation<? super Result<Challenges>> continuation);

    void saveRanking(List<UserRank> ranking);
}
