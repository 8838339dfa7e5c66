package com.galvovik.wienzufuss.ranking

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvovik.wienzufuss.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.ui.binding.ActiveChallengeBinding
import app.ui.binding.CouponSuccessBinding
import app.ui.binding.FragmentRankingBinding
import kotlin.jvm.internal.l_2

internal object RankingFragmentBindingClosure2 : (View) -> FragmentRankingBinding {
  public override fun invoke(view: View): FragmentRankingBinding {
    var id: Int = R.id.cardViewChallenges
    val cardViewChallenges: MaterialCardView? = l_2.n(view, id) as MaterialCardView?
    if (cardViewChallenges != null) {
      id = R.id.cardViewCity
      val cardViewCity: MaterialCardView? = l_2.n(view, id) as MaterialCardView?
      if (cardViewCity != null) {
        id = R.id.cardViewDailyGoal
        val cardViewDailyGoal: MaterialCardView? = l_2.n(view, id) as MaterialCardView?
        if (cardViewDailyGoal != null) {
          id = R.id.cardViewDistrict
          val cardViewDistrict: MaterialCardView? = l_2.n(view, id) as MaterialCardView?
          if (cardViewDistrict != null) {
            id = R.id.challenge_first
            val challengeFirst: View? = l_2.n(view, id)
            if (challengeFirst != null) {
              val challengeFirstBinding: ActiveChallengeBinding = ActiveChallengeBinding.bind(challengeFirst)
              id = R.id.challenge_second
              val challengeSecond: View? = l_2.n(view, id)
              if (challengeSecond != null) {
                val challengeSecondBinding: ActiveChallengeBinding = ActiveChallengeBinding.bind(challengeSecond)
                id = R.id.challenge_third
                val challengeThird: View? = l_2.n(view, id)
                if (challengeThird != null) {
                  val challengeThirdBinding: ActiveChallengeBinding = ActiveChallengeBinding.bind(challengeThird)
                  id = R.id.circleCity
                  val circleCity: CircularProgressIndicator? = l_2.n(view, id) as CircularProgressIndicator?
                  if (circleCity != null) {
                    id = R.id.circleDistrict
                    val circleDistrict: CircularProgressIndicator? = l_2.n(view, id) as CircularProgressIndicator?
                    if (circleDistrict != null) {
                      id = R.id.dividerChallenge
                      val dividerChallenge: View? = l_2.n(view, id)
                      if (dividerChallenge != null) {
                        id = R.id.dividerCity
                        val dividerCity: View? = l_2.n(view, id)
                        if (dividerCity != null) {
                          id = R.id.dividerDailyGoal
                          val dividerDailyGoal: View? = l_2.n(view, id)
                          if (dividerDailyGoal != null) {
                            id = R.id.dividerDistrict
                            val dividerDistrict: View? = l_2.n(view, id)
                            if (dividerDistrict != null) {
                              id = R.id.ivArrowChallenge
                              val arrowChallenge: ImageView? = l_2.n(view, id) as ImageView?
                              if (arrowChallenge != null) {
                                id = R.id.ivArrowCity
                                val arrowCity: ImageView? = l_2.n(view, id) as ImageView?
                                if (arrowCity != null) {
                                  id = R.id.ivArrowDailyGoal
                                  val arrowDailyGoal: ImageView? = l_2.n(view, id) as ImageView?
                                  if (arrowDailyGoal != null) {
                                    id = R.id.ivArrowDistrict
                                    val arrowDistrict: ImageView? = l_2.n(view, id) as ImageView?
                                    if (arrowDistrict != null) {
                                      id = R.id.layoutUnauthenticated
                                      val layoutUnauthenticated: View? = l_2.n(view, id)
                                      if (layoutUnauthenticated != null) {
                                        val layoutUnauthenticatedBinding: CouponSuccessBinding = CouponSuccessBinding.bind(layoutUnauthenticated)
                                        id = R.id.nestedScrollView
                                        val nestedScrollView: NestedScrollView? = l_2.n(view, id) as NestedScrollView?
                                        if (nestedScrollView != null) {
                                          id = R.id.progressCircleDailyGoal
                                          val progressCircleDailyGoal: CircularProgressIndicator? = l_2.n(view, id) as CircularProgressIndicator?
                                          if (progressCircleDailyGoal != null) {
                                            val rootLayout: SwipeRefreshLayout = view as SwipeRefreshLayout
                                            id = R.id.tvChallengeNoneJoined
                                            val tvChallengeNoneJoined: TextView? = l_2.n(view, id) as TextView?
                                            if (tvChallengeNoneJoined != null) {
                                              id = R.id.tvChallengeTitle
                                              val tvChallengeTitle: TextView? = l_2.n(view, id) as TextView?
                                              if (tvChallengeTitle != null) {
                                                id = R.id.tvCity
                                                val tvCity: TextView? = l_2.n(view, id) as TextView?
                                                if (tvCity != null) {
                                                  id = R.id.tvCityPlace
                                                  val tvCityPlace: TextView? = l_2.n(view, id) as TextView?
                                                  if (tvCityPlace != null) {
                                                    id = R.id.tvCityPlaceName
                                                    val tvCityPlaceName: TextView? = l_2.n(view, id) as TextView?
                                                    if (tvCityPlaceName != null) {
                                                      id = R.id.tvCitySubtext
                                                      val tvCitySubtext: TextView? = l_2.n(view, id) as TextView?
                                                      if (tvCitySubtext != null) {
                                                        id = R.id.tvCityTitle
                                                        val tvCityTitle: TextView? = l_2.n(view, id) as TextView?
                                                        if (tvCityTitle != null) {
                                                          id = R.id.tvDailyGoal
                                                          val tvDailyGoal: TextView? = l_2.n(view, id) as TextView?
                                                          if (tvDailyGoal != null) {
                                                            id = R.id.tvDailyGoalProgress
                                                            val tvDailyGoalProgress: TextView? = l_2.n(view, id) as TextView?
                                                            if (tvDailyGoalProgress != null) {
                                                              id = R.id.tvDailyGoalSubtext
                                                              val tvDailyGoalSubtext: TextView? = l_2.n(view, id) as TextView?
                                                              if (tvDailyGoalSubtext != null) {
                                                                id = R.id.tvDailyGoalTitle
                                                                val tvDailyGoalTitle: TextView? = l_2.n(view, id) as TextView?
                                                                if (tvDailyGoalTitle != null) {
                                                                  id = R.id.tvDistrict
                                                                  val tvDistrict: TextView? = l_2.n(view, id) as TextView?
                                                                  if (tvDistrict != null) {
                                                                    id = R.id.tvDistrictPlace
                                                                    val tvDistrictPlace: TextView? = l_2.n(view, id) as TextView?
                                                                    if (tvDistrictPlace != null) {
                                                                      id = R.id.tvDistrictPlaceName
                                                                      val tvDistrictPlaceName: TextView? = l_2.n(view, id) as TextView?
                                                                      if (tvDistrictPlaceName != null) {
                                                                        id = R.id.tvDistrictSubtext
                                                                        val tvDistrictSubtext: TextView? = l_2.n(view, id) as TextView?
                                                                        if (tvDistrictSubtext != null) {
                                                                          id = R.id.tvDistrictTitle
                                                                          val tvDistrictTitle: TextView? = l_2.n(view, id) as TextView?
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
