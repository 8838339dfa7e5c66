/*
 * Builds a FragmentRankingBinding from an already inflated ranking layout by looking up each
 * required child view by id, one after another, and stops at the first lookup that returns null.
 * Included layouts for the three challenge slots and the unauthenticated block are wrapped in
 * their own generated bindings as soon as their root views are found. The shared local id always
 * holds the id of the view currently being searched for. When any lookup fails, control drops out
 * of every nested block and reaches the throw with that id. The root itself must be a
 * SwipeRefreshLayout.
 */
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

internal object RankingFragmentViewBinder : (View) -> FragmentRankingBinding {
  /**
   * Each check is nested inside the previous one, so a null at any level skips all later lookups
   * and goes straight to the error at the end; only when every view is found does the method
   * return. Calling it on a view from a different layout ends in that error for the first id, in
   * this order, that is absent.
   */
  public override fun invoke(view: View): FragmentRankingBinding {
    // The first id to check is held in a var rather than passed inline, because the error after
    // the nesting needs whichever id was looked up last, which is the one that failed.
    var id: Int = R.id.cardViewChallenges
    // findChildViewById returns null when no descendant carries the id, which is the case every
    // if-check here guards against; the id is assigned first so it is still current if the lookup
    // fails.
    val cardViewChallenges: MaterialCardView? = ViewBindings.findChildViewById<MaterialCardView>(view, id)
    if (cardViewChallenges != null) {
      // Lookups run in a fixed order: the four cards, the three challenge slots, the circles,
      // dividers, arrows, the unauthenticated block, then the scroll view, the daily-goal circle
      // and the text views. When several views are missing, only the earliest in this order is
      // named.
      id = R.id.cardViewCity
      val cardViewCity: MaterialCardView? = ViewBindings.findChildViewById<MaterialCardView>(view, id)
      if (cardViewCity != null) {
        id = R.id.cardViewDailyGoal
        val cardViewDailyGoal: MaterialCardView? = ViewBindings.findChildViewById<MaterialCardView>(view, id)
        if (cardViewDailyGoal != null) {
          id = R.id.cardViewDistrict
          val cardViewDistrict: MaterialCardView? = ViewBindings.findChildViewById<MaterialCardView>(view, id)
          if (cardViewDistrict != null) {
            // The challenge slots are looked up as plain Views because they are include roots;
            // their inner widgets are reached through the nested binding created right after each
            // successful lookup.
            id = R.id.challenge_first
            val challengeFirst: View? = ViewBindings.findChildViewById<View>(view, id)
            if (challengeFirst != null) {
              // The included layout is bound immediately, before the next id is searched, so any
              // failure inside bind is raised there rather than by the throw at the end of this
              // method.
              val challengeFirstBinding: LayoutActiveChallengeBinding = LayoutActiveChallengeBinding.bind(challengeFirst)
              id = R.id.challenge_second
              val challengeSecond: View? = ViewBindings.findChildViewById<View>(view, id)
              if (challengeSecond != null) {
                // The second and third slots repeat the first slot's pattern with their own ids;
                // all three use the same generated binding class, so each is bound against the
                // same expected children.
                val challengeSecondBinding: LayoutActiveChallengeBinding = LayoutActiveChallengeBinding.bind(challengeSecond)
                id = R.id.challenge_third
                val challengeThird: View? = ViewBindings.findChildViewById<View>(view, id)
                if (challengeThird != null) {
                  val challengeThirdBinding: LayoutActiveChallengeBinding = LayoutActiveChallengeBinding.bind(challengeThird)
                  // The city and district circles are required by this chain in the same way as
                  // the cards; a layout lacking either fails here with its id.
                  id = R.id.circleCity
                  val circleCity: CircularProgressIndicator? = ViewBindings.findChildViewById<CircularProgressIndicator>(view, id)
                  if (circleCity != null) {
                    id = R.id.circleDistrict
                    val circleDistrict: CircularProgressIndicator? = ViewBindings.findChildViewById<CircularProgressIndicator>(view, id)
                    if (circleDistrict != null) {
                      // Dividers are typed only as View, so any widget class with these ids passes
                      // this check.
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
                              // The arrow icons must be ImageViews; the id is still updated before
                              // each of the four lookups, so a failure names the exact arrow.
                              id = R.id.ivArrowChallenge
                              val arrowChallenge: ImageView? = ViewBindings.findChildViewById<ImageView>(view, id)
                              if (arrowChallenge != null) {
                                id = R.id.ivArrowCity
                                val arrowCity: ImageView? = ViewBindings.findChildViewById<ImageView>(view, id)
                                if (arrowCity != null) {
                                  id = R.id.ivArrowDailyGoal
                                  val arrowDailyGoal: ImageView? = ViewBindings.findChildViewById<ImageView>(view, id)
                                  if (arrowDailyGoal != null) {
                                    id = R.id.ivArrowDistrict
                                    val arrowDistrict: ImageView? = ViewBindings.findChildViewById<ImageView>(view, id)
                                    if (arrowDistrict != null) {
                                      // The unauthenticated block is an include like the challenge
                                      // slots; its binding supplies contentLayout, which the
                                      // logged-in renderer hides or shows.
                                      id = R.id.layoutUnauthenticated
                                      val layoutUnauthenticated: View? = ViewBindings.findChildViewById<View>(view, id)
                                      if (layoutUnauthenticated != null) {
                                        val layoutUnauthenticatedBinding: LayoutUnauthenticatedBinding = LayoutUnauthenticatedBinding.bind(layoutUnauthenticated)
                                        id = R.id.nestedScrollView
                                        // The scroll view found here is the one whose background
                                        // tint the logged-in renderer sets and whose visibility
                                        // the ranking renderer switches to visible.
                                        val nestedScrollView: NestedScrollView? = ViewBindings.findChildViewById<NestedScrollView>(view, id)
                                        if (nestedScrollView != null) {
                                          id = R.id.progressCircleDailyGoal
                                          val progressCircleDailyGoal: CircularProgressIndicator? = ViewBindings.findChildViewById<CircularProgressIndicator>(view, id)
                                          if (progressCircleDailyGoal != null) {
                                            // The root is cast rather than looked up, since
                                            // findChildViewById searches only the root's children
                                            // and never returns the root itself. A root of any
                                            // other class throws ClassCastException here, before
                                            // the remaining text views are checked, and that
                                            // exception bypasses the missing-view message.
                                            val rootLayout: SwipeRefreshLayout = view as SwipeRefreshLayout
                                            // Every remaining lookup expects a TextView, covering
                                            // the challenge, city, daily-goal and district texts.
                                            id = R.id.tvChallengeNoneJoined
                                            val tvChallengeNoneJoined: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvChallengeNoneJoined != null) {
                                              id = R.id.tvChallengeTitle
                                              val tvChallengeTitle: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                                              if (tvChallengeTitle != null) {
                                                id = R.id.tvCity
                                                val tvCity: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (tvCity != null) {
                                                  id = R.id.tvCityPlace
                                                  val tvCityPlace: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                                                  if (tvCityPlace != null) {
                                                    id = R.id.tvCityPlaceName
                                                    val tvCityPlaceName: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (tvCityPlaceName != null) {
                                                      id = R.id.tvCitySubtext
                                                      val tvCitySubtext: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                                                      if (tvCitySubtext != null) {
                                                        id = R.id.tvCityTitle
                                                        val tvCityTitle: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (tvCityTitle != null) {
                                                          // tvDailyGoal, tvDailyGoalProgress and
                                                          // tvDailyGoalSubtext below receive the target, the
                                                          // capped percentage and the steps-left text from the
                                                          // ranking renderer.
                                                          id = R.id.tvDailyGoal
                                                          val tvDailyGoal: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                                                          if (tvDailyGoal != null) {
                                                            id = R.id.tvDailyGoalProgress
                                                            val tvDailyGoalProgress: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                                                            if (tvDailyGoalProgress != null) {
                                                              id = R.id.tvDailyGoalSubtext
                                                              val tvDailyGoalSubtext: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                                                              if (tvDailyGoalSubtext != null) {
                                                                id = R.id.tvDailyGoalTitle
                                                                val tvDailyGoalTitle: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                                                                if (tvDailyGoalTitle != null) {
                                                                  // tvDistrict shows the user's district name, and the
                                                                  // ranking renderer sets its text to null when the
                                                                  // user has no territory.
                                                                  id = R.id.tvDistrict
                                                                  val tvDistrict: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                                                                  if (tvDistrict != null) {
                                                                    id = R.id.tvDistrictPlace
                                                                    val tvDistrictPlace: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                                                                    if (tvDistrictPlace != null) {
                                                                      id = R.id.tvDistrictPlaceName
                                                                      val tvDistrictPlaceName: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                                                                      if (tvDistrictPlaceName != null) {
                                                                        id = R.id.tvDistrictSubtext
                                                                        val tvDistrictSubtext: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                                                                        if (tvDistrictSubtext != null) {
                                                                          // This is the last lookup; reaching the block below
                                                                          // means all required views exist and the root cast
                                                                          // succeeded.
                                                                          id = R.id.tvDistrictTitle
                                                                          val tvDistrictTitle: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                                                                          if (tvDistrictTitle != null) {
                                                                            // Arguments are passed by position, so their order
                                                                            // must match the FragmentRankingBinding
                                                                            // constructor's parameter order. Swapping two of the
                                                                            // same type, such as two TextViews, would still
                                                                            // compile and would wire the wrong widgets.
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
    // This point is reached only when a lookup returned null; id then still holds that lookup's
    // id, and getResourceName turns it into a readable package:id/entry name.
    val resourceName: String = view.resources.getResourceName(id)
    // The message names the first missing view, for example ending in id/tvCity when that text
    // view is absent, which points straight at the layout entry to check.
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
