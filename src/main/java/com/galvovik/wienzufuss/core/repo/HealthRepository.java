package com.galvovik.wienzufuss.core.repo;

import com.galvovik.wienzufuss.core.model.health.Health;
import com.galvovik.wienzufuss.core.model.health.HealthPost;
import com.galvovik.wienzufuss.core.model.shared.Interval;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.threeten.bp.LocalDate;

import result.EmptyResult;

public interface HealthRepository {
    long getLastSync();

    void setLastSync(long lastSync);

    boolean isSyncEnabled();

    Object postHealth(HealthPost healthPost, Continuation<? super Result<EmptyResult>> continuation);

    Object getHealthRecords(LocalDate from, LocalDate to, Interval interval, Continuation<? super Result<? extends List<Health>>> continuation);

    void clearCache();
}
