package com.galvovik.wienzufuss.ranking

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvovik.wienzufuss.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.galvovik.wienzufuss.databinding.LayoutActiveChallengeBinding
import com.galvovik.wienzufuss.databinding.LayoutUnauthenticatedBinding
import com.galvovik.wienzufuss.databinding.FragmentRankingBinding
import androidx.viewbinding.ViewBindings

internal object RankingFragmentBindingClosure2 : (View) -> FragmentRankingBinding {
  public override fun invoke(view: View): FragmentRankingBinding {
    var id: Int = R.id.cardViewChallenges
    val cardViewChallenges: MaterialCardView? = ViewBindings.findChildViewById<View>(view, id) as MaterialCardView?
    if (cardViewChallenges != null) {
      id = R.id.cardViewCity
      val cardViewCity: MaterialCardView? = ViewBindings.findChildViewById<View>(view, id) as MaterialCardView?
      if (cardViewCity != null) {
        id = R.id.cardViewDailyGoal
        val cardViewDailyGoal: MaterialCardView? = ViewBindings.findChildViewById<View>(view, id) as MaterialCardView?
        if (cardViewDailyGoal != null) {
          id = R.id.cardViewDistrict
          val cardViewDistrict: MaterialCardView? = ViewBindings.findChildViewById<View>(view, id) as MaterialCardView?
          if (cardViewDistrict != null) {
            id = R.id.challenge_first
            val challengeFirst: View? = ViewBindings.findChildViewById<View>(view, id)
            if (challengeFirst != null) {
              val challengeFirstBinding: LayoutActiveChallengeBinding = LayoutActiveChallengeBinding.bind(challengeFirst)
              id = R.id.challenge_second
              val challengeSecond: View? = ViewBindings.findChildViewById<View>(view, id)
              if (challengeSecond != null) {
                val challengeSecondBinding: LayoutActiveChallengeBinding = LayoutActiveChallengeBinding.bind(challengeSecond)
                id = R.id.challenge_third
                val challengeThird: View? = ViewBindings.findChildViewById<View>(view, id)
                if (challengeThird != null) {
                  val challengeThirdBinding: LayoutActiveChallengeBinding = LayoutActiveChallengeBinding.bind(challengeThird)
                  id = R.id.circleCity
                  val circleCity: CircularProgressIndicator? = ViewBindings.findChildViewById<View>(view, id) as CircularProgressIndicator?
                  if (circleCity != null) {
                    id = R.id.circleDistrict
                    val circleDistrict: CircularProgressIndicator? = ViewBindings.findChildViewById<View>(view, id) as CircularProgressIndicator?
                    if (circleDistrict != null) {
                      id = R.id.dividerChallenge
                      val dividerChallenge: View? = ViewBindings.findChildViewById<View>(view, id)
                      if (dividerChallenge != null) {
                        id = R.id.dividerCity
                        val dividerCity: View? = ViewBindings.findChildViewById<View>(view, id)
                        if (dividerCity != null) {
                          id = R.id.dividerDailyGoal
                          val dividerDailyGoal: View? = ViewBindings.findChildViewById<View>(view, id)
                          if (dividerDailyGoal != null) {
                            id = R.id.dividerDistrict
                            val dividerDistrict: View? = ViewBindings.findChildViewById<View>(view, id)
                            if (dividerDistrict != null) {
                              id = R.id.ivArrowChallenge
                              val arrowChallenge: ImageView? = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                              if (arrowChallenge != null) {
                                id = R.id.ivArrowCity
                                val arrowCity: ImageView? = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                                if (arrowCity != null) {
                                  id = R.id.ivArrowDailyGoal
                                  val arrowDailyGoal: ImageView? = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                                  if (arrowDailyGoal != null) {
                                    id = R.id.ivArrowDistrict
                                    val arrowDistrict: ImageView? = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                                    if (arrowDistrict != null) {
                                      id = R.id.layoutUnauthenticated
                                      val layoutUnauthenticated: View? = ViewBindings.findChildViewById<View>(view, id)
                                      if (layoutUnauthenticated != null) {
                                        val layoutUnauthenticatedBinding: LayoutUnauthenticatedBinding = LayoutUnauthenticatedBinding.bind(layoutUnauthenticated)
                                        id = R.id.nestedScrollView
                                        val nestedScrollView: NestedScrollView? = ViewBindings.findChildViewById<View>(view, id) as NestedScrollView?
                                        if (nestedScrollView != null) {
                                          id = R.id.progressCircleDailyGoal
                                          val progressCircleDailyGoal: CircularProgressIndicator? = ViewBindings.findChildViewById<View>(view, id) as CircularProgressIndicator?
                                          if (progressCircleDailyGoal != null) {
                                            val rootLayout: SwipeRefreshLayout = view as SwipeRefreshLayout
                                            id = R.id.tvChallengeNoneJoined
                                            val tvChallengeNoneJoined: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                            if (tvChallengeNoneJoined != null) {
                                              id = R.id.tvChallengeTitle
                                              val tvChallengeTitle: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                              if (tvChallengeTitle != null) {
                                                id = R.id.tvCity
                                                val tvCity: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                if (tvCity != null) {
                                                  id = R.id.tvCityPlace
                                                  val tvCityPlace: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                  if (tvCityPlace != null) {
                                                    id = R.id.tvCityPlaceName
                                                    val tvCityPlaceName: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                    if (tvCityPlaceName != null) {
                                                      id = R.id.tvCitySubtext
                                                      val tvCitySubtext: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                      if (tvCitySubtext != null) {
                                                        id = R.id.tvCityTitle
                                                        val tvCityTitle: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                        if (tvCityTitle != null) {
                                                          id = R.id.tvDailyGoal
                                                          val tvDailyGoal: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                          if (tvDailyGoal != null) {
                                                            id = R.id.tvDailyGoalProgress
                                                            val tvDailyGoalProgress: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                            if (tvDailyGoalProgress != null) {
                                                              id = R.id.tvDailyGoalSubtext
                                                              val tvDailyGoalSubtext: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                              if (tvDailyGoalSubtext != null) {
                                                                id = R.id.tvDailyGoalTitle
                                                                val tvDailyGoalTitle: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                                if (tvDailyGoalTitle != null) {
                                                                  id = R.id.tvDistrict
                                                                  val tvDistrict: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                                  if (tvDistrict != null) {
                                                                    id = R.id.tvDistrictPlace
                                                                    val tvDistrictPlace: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                                    if (tvDistrictPlace != null) {
                                                                      id = R.id.tvDistrictPlaceName
                                                                      val tvDistrictPlaceName: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                                      if (tvDistrictPlaceName != null) {
                                                                        id = R.id.tvDistrictSubtext
                                                                        val tvDistrictSubtext: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                                        if (tvDistrictSubtext != null) {
                                                                          id = R.id.tvDistrictTitle
                                                                          val tvDistrictTitle: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                                          if (tvDistrictTitle != null) {
                                                                            return FragmentRankingBinding(
                                                                              cardViewChallenges,
                                                                              cardViewCity,
                                                                              cardViewDailyGoal,
                                                                              cardViewDistrict,
                                                                              challengeFirstBinding,
                                                                              challengeSecondBinding,
                                                                              challengeThirdBinding,
                                                                              layoutUnauthenticatedBinding,
                                                                              nestedScrollView,
                                                                              progressCircleDailyGoal,
                                                                              rootLayout,
                                                                              tvChallengeNoneJoined,
                                                                              tvCityPlace,
                                                                              tvCitySubtext,
                                                                              tvDailyGoal,
                                                                              tvDailyGoalProgress,
                                                                              tvDailyGoalSubtext,
                                                                              tvDistrict,
                                                                              tvDistrictPlace,
                                                                              tvDistrictSubtext,
                                                                            )
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    val resourceName: String = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
