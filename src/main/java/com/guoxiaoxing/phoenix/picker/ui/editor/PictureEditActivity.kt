/*
 * Shows the picture editing screen: it reads a file path from the launching intent and, when one
 * is given, puts a PictureEditFragment carrying that path and `option` into the layout container.
 */
package com.guoxiaoxing.phoenix.picker.ui.editor

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.guoxiaoxing.phoenix.R
import com.guoxiaoxing.phoenix.picker.ui.BaseActivity

class PictureEditActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_edit)
        val localPath = intent.getStringExtra("KEY_FILE_PATH")
        // A missing or empty path leaves the layout shown with no fragment added.
        if (TextUtils.isEmpty(localPath)) {
            return
        }

        val fragment = PictureEditFragment.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("PHOENIX_OPTION", option)
        bundle.putString("KEY_FILE_PATH", localPath)
        fragment.arguments = bundle
        val ft = supportFragmentManager.beginTransaction()
        // This commit also goes through after state has been saved, but the change can be lost if
        // the activity is later restored.
        ft.replace(R.id.fragmentContainer, fragment as Fragment).commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
