package com.galvovik.wienzufuss.core.repo;

import androidx.paging.PagingData;

import com.galvovik.wienzufuss.core.model.ranking.LeaderboardUser;
import com.galvovik.wienzufuss.core.model.ranking.Ranking;
import com.galvovik.wienzufuss.core.model.ranking.RankingLeaderboard;
import com.galvovik.wienzufuss.core.model.shared.Interval;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface RankingRepository {
    Object getRanking(Interval interval, Continuation<? super Result<Ranking>> continuation);

    Object getLeaderboard(Interval interval, String query, Continuation<? super Result<RankingLeaderboard>> continuation);

    Object getRankingLeaderboard(Interval interval, Continuation<? super Result<RankingLeaderboard>> continuation);

    Flow<PagingData<LeaderboardUser>> getLeaderboardFlow(Interval interval, String query);
}
