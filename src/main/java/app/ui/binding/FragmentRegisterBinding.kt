package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

/** The profile form (layout fragment_register), as RegisterFragmentBindingClosure2 describes it. */
class FragmentRegisterBinding(
    private val root: NestedScrollView,
    val btnAddImage: FloatingActionButton,
    val btnSave: MaterialButton,
    val cbNews: SwitchRowBinding,
    val etBirthday: TextInputEditText,
    val etDistrict: TextInputEditText,
    val etUsername: TextInputEditText,
    val ivUserLogo: ShapeableImageView,
    val tilDistrict: TextInputLayout,
    val tilUsername: TextInputLayout,
    val tvDivers: MaterialTextView,
    val tvFemale: MaterialTextView,
    val tvMale: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): NestedScrollView = root

    companion object {
        fun bind(view: View): FragmentRegisterBinding {
            val btnAddImageId = R.id.btnAddImage
            val btnAddImage = ViewBindings.findChildViewById<FloatingActionButton>(view, btnAddImageId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnAddImageId)}")

            val btnSaveId = R.id.btnSave
            val btnSave = ViewBindings.findChildViewById<MaterialButton>(view, btnSaveId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnSaveId)}")

            val cbNewsId = R.id.cbNews
            val cbNews = ViewBindings.findChildViewById<View>(view, cbNewsId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(cbNewsId)}")

            val etBirthdayId = R.id.etBirthday
            val etBirthday = ViewBindings.findChildViewById<TextInputEditText>(view, etBirthdayId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(etBirthdayId)}")

            val etDistrictId = R.id.etDistrict
            val etDistrict = ViewBindings.findChildViewById<TextInputEditText>(view, etDistrictId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(etDistrictId)}")

            val etUsernameId = R.id.etUsername
            val etUsername = ViewBindings.findChildViewById<TextInputEditText>(view, etUsernameId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(etUsernameId)}")

            val guidelineEndId = R.id.guidelineEnd
            ViewBindings.findChildViewById<Guideline>(view, guidelineEndId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(guidelineEndId)}")

            val guidelineStartId = R.id.guidelineStart
            ViewBindings.findChildViewById<Guideline>(view, guidelineStartId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(guidelineStartId)}")

            val ivUserLogoId = R.id.ivUserLogo
            val ivUserLogo = ViewBindings.findChildViewById<ShapeableImageView>(view, ivUserLogoId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivUserLogoId)}")

            val tilBirthdayId = R.id.tilBirthday
            ViewBindings.findChildViewById<TextInputLayout>(view, tilBirthdayId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tilBirthdayId)}")

            val tilDistrictId = R.id.tilDistrict
            val tilDistrict = ViewBindings.findChildViewById<TextInputLayout>(view, tilDistrictId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tilDistrictId)}")

            val tilUsernameId = R.id.tilUsername
            val tilUsername = ViewBindings.findChildViewById<TextInputLayout>(view, tilUsernameId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tilUsernameId)}")

            val tvDiversId = R.id.tvDivers
            val tvDivers = ViewBindings.findChildViewById<MaterialTextView>(view, tvDiversId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvDiversId)}")

            val tvFemaleId = R.id.tvFemale
            val tvFemale = ViewBindings.findChildViewById<MaterialTextView>(view, tvFemaleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvFemaleId)}")

            val tvLabelGenderId = R.id.tvLabelGender
            ViewBindings.findChildViewById<MaterialTextView>(view, tvLabelGenderId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvLabelGenderId)}")

            val tvMaleId = R.id.tvMale
            val tvMale = ViewBindings.findChildViewById<MaterialTextView>(view, tvMaleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvMaleId)}")

            val tvTitleId = R.id.tvTitle
            ViewBindings.findChildViewById<MaterialTextView>(view, tvTitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvTitleId)}")

            return FragmentRegisterBinding(
                root = view as NestedScrollView,
                btnAddImage = btnAddImage,
                btnSave = btnSave,
                cbNews = SwitchRowBinding.bind(cbNews),
                etBirthday = etBirthday,
                etDistrict = etDistrict,
                etUsername = etUsername,
                ivUserLogo = ivUserLogo,
                tilDistrict = tilDistrict,
                tilUsername = tilUsername,
                tvDivers = tvDivers,
                tvFemale = tvFemale,
                tvMale = tvMale
            )
        }
    }
}
