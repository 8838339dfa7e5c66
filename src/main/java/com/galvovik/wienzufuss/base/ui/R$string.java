/*
 * Holds 64 int constants, one per string key, in the shape of an Android R string class, with no
 * state and no methods. Their values run without a gap from 0x7f1400a2 to 0x7f1400e1, rising by
 * one per constant in declaration order, and the names are declared in ascending ASCII order. Each
 * field is static final and set from a constant expression, so Java copies its value into every
 * class that reads it. A changed value therefore reaches callers only after they are recompiled.
 */
package com.galvovik.wienzufuss.base.ui;

public final class R$string {
  /**
   * The uppercase A sorts below every lowercase letter in ASCII, which puts this name first; its
   * value 0x7f1400a2 is the base the later constants count up from.
   */
  public static final int define_AboutLibraries = 0x7f1400a2;

  public static final int define_fastadapter = 0x7f1400a3;

  public static final int define_license_Apache_2_0 = 0x7f1400a4;

  public static final int define_plu_androidx_activity__activity = 0x7f1400a5;

  public static final int define_plu_androidx_activity__activity_ktx = 0x7f1400a6;

  public static final int define_plu_androidx_annotation__annotation = 0x7f1400a7;

  public static final int define_plu_androidx_annotation__annotation_experimental = 0x7f1400a8;

  public static final int define_plu_androidx_appcompat__appcompat = 0x7f1400a9;

  public static final int define_plu_androidx_appcompat__appcompat_resources = 0x7f1400aa;

  public static final int define_plu_androidx_arch_core__core_common = 0x7f1400ab;

  public static final int define_plu_androidx_arch_core__core_runtime = 0x7f1400ac;

  public static final int define_plu_androidx_cardview__cardview = 0x7f1400ad;

  public static final int define_plu_androidx_collection__collection = 0x7f1400ae;

  public static final int define_plu_androidx_collection__collection_ktx = 0x7f1400af;

  /**
   * The low byte carries from 0xaf to 0xb0 here, which is still exactly one above the previous
   * constant.
   */
  public static final int define_plu_androidx_constraintlayout__constraintlayout = 0x7f1400b0;

  public static final int define_plu_androidx_constraintlayout__constraintlayout_solver = 0x7f1400b1;

  /**
   * coordinatorlayout comes before core because, after the shared co, the letter o sorts below r.
   */
  public static final int define_plu_androidx_coordinatorlayout__coordinatorlayout = 0x7f1400b2;

  public static final int define_plu_androidx_core__core = 0x7f1400b3;

  public static final int define_plu_androidx_core__core_ktx = 0x7f1400b4;

  public static final int define_plu_androidx_cursoradapter__cursoradapter = 0x7f1400b5;

  public static final int define_plu_androidx_customview__customview = 0x7f1400b6;

  public static final int define_plu_androidx_databinding__viewbinding = 0x7f1400b7;

  public static final int define_plu_androidx_documentfile__documentfile = 0x7f1400b8;

  public static final int define_plu_androidx_drawerlayout__drawerlayout = 0x7f1400b9;

  public static final int define_plu_androidx_dynamicanimation__dynamicanimation = 0x7f1400ba;

  public static final int define_plu_androidx_fragment__fragment = 0x7f1400bb;

  public static final int define_plu_androidx_fragment__fragment_ktx = 0x7f1400bc;

  public static final int define_plu_androidx_interpolator__interpolator = 0x7f1400bd;

  public static final int define_plu_androidx_legacy__legacy_support_core_utils = 0x7f1400be;

  public static final int define_plu_androidx_lifecycle__lifecycle_common = 0x7f1400bf;

  public static final int define_plu_androidx_lifecycle__lifecycle_livedata = 0x7f1400c0;

  public static final int define_plu_androidx_lifecycle__lifecycle_livedata_core = 0x7f1400c1;

  public static final int define_plu_androidx_lifecycle__lifecycle_livedata_core_ktx = 0x7f1400c2;

  public static final int define_plu_androidx_lifecycle__lifecycle_runtime = 0x7f1400c3;

  public static final int define_plu_androidx_lifecycle__lifecycle_runtime_ktx = 0x7f1400c4;

  public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel = 0x7f1400c5;

  public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_ktx = 0x7f1400c6;

  public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_savedstate = 0x7f1400c7;

  public static final int define_plu_androidx_loader__loader = 0x7f1400c8;

  public static final int define_plu_androidx_localbroadcastmanager__localbroadcastmanager = 0x7f1400c9;

  public static final int define_plu_androidx_navigation__navigation_common = 0x7f1400ca;

  public static final int define_plu_androidx_navigation__navigation_common_ktx = 0x7f1400cb;

  public static final int define_plu_androidx_navigation__navigation_fragment = 0x7f1400cc;

  public static final int define_plu_androidx_navigation__navigation_fragment_ktx = 0x7f1400cd;

  public static final int define_plu_androidx_navigation__navigation_runtime = 0x7f1400ce;

  public static final int define_plu_androidx_navigation__navigation_runtime_ktx = 0x7f1400cf;

  /**
   * A name slotted between two others would need every later value shifted by one to keep the
   * sequence gapless.
   */
  public static final int define_plu_androidx_print__print = 0x7f1400d0;

  public static final int define_plu_androidx_recyclerview__recyclerview = 0x7f1400d1;

  public static final int define_plu_androidx_savedstate__savedstate = 0x7f1400d2;

  public static final int define_plu_androidx_transition__transition = 0x7f1400d3;

  public static final int define_plu_androidx_vectordrawable__vectordrawable = 0x7f1400d4;

  public static final int define_plu_androidx_vectordrawable__vectordrawable_animated = 0x7f1400d5;

  public static final int define_plu_androidx_versionedparcelable__versionedparcelable = 0x7f1400d6;

  public static final int define_plu_androidx_viewpager2__viewpager2 = 0x7f1400d7;

  /**
   * viewpager2 sits above this name because the digit 2 sorts below the underscore in ASCII; the
   * value 0x7f1400d8 is one past the previous line.
   */
  public static final int define_plu_androidx_viewpager__viewpager = 0x7f1400d8;

  /**
   * The names under androidx end here; names under com follow, then names under org.
   */
  public static final int define_plu_com_google_android_material__material = 0x7f1400d9;

  public static final int define_plu_com_mikepenz__fastadapter = 0x7f1400da;

  /**
   * This name precedes the kotlin names because, after org_jetbrains, the second underscore sorts
   * below k.
   */
  public static final int define_plu_org_jetbrains__annotations = 0x7f1400db;

  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib = 0x7f1400dc;

  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_common = 0x7f1400dd;

  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_jdk7 = 0x7f1400de;

  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_jdk8 = 0x7f1400df;

  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_android = 0x7f1400e0;

  /**
   * Last constant: 0x7f1400e1 minus the base 0x7f1400a2 is 0x3f, or 63, so 64 constants are
   * declared.
   */
  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_core = 0x7f1400e1;
}
