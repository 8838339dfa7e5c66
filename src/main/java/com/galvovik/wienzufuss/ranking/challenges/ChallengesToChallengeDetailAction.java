/*
 * Describes the navigation step from the challenges list to a challenge detail destination,
 * passing the challenge id as the "challengeID" bundle argument. Equality and hashing depend only
 * on that id.
 */
package com.galvovik.wienzufuss.ranking.challenges;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.galvovik.wienzufuss.R;

public final class ChallengesToChallengeDetailAction implements NavDirections {

  public final int challengeID;

  public ChallengesToChallengeDetailAction(final int challengeID) {
    this.challengeID = challengeID;
  }

  @Override
  public final Bundle getArguments() {
    Bundle bundle = new Bundle();
    bundle.putInt("challengeID", this.challengeID);
    return bundle;
  }

  @Override
  public final int getActionId() {
    // Only this action id and the toString label differ from the ranking-screen action; the
    // arguments bundle is built the same way.
    return R.id.action_nav_challenges_to_nav_challenges_detail;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof ChallengesToChallengeDetailAction)) {
      return false;
    } else {
      ChallengesToChallengeDetailAction other = (ChallengesToChallengeDetailAction)o;
      return this.challengeID == other.challengeID;
    }
  }

  @Override
  public final int hashCode() {
    return this.challengeID;
  }

  @Override
  public final String toString() {
    return "ActionNavChallengesToNavChallengesDetail(challengeID=" + this.challengeID + ")";
  }
}
