package com.guoxiaoxing.phoenix.picker.ui.picker;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.util.List;

/**
 * Stand-in for the Phoenix library's preview screen (the library is not served by any registry):
 * shows the picked picture at "KEY_POSITION" of "KEY_PICK_LIST"; a tap shows the next one, and
 * a tap on the last closes the screen.
 */
public class PreviewActivity extends Activity {

    private List<MediaEntity> mMedias;
    private int mPosition;
    private ImageView mImage;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMedias = (List<MediaEntity>) getIntent().getSerializableExtra("KEY_PICK_LIST");
        mPosition = getIntent().getIntExtra("KEY_POSITION", 0);
        mImage = new ImageView(this);
        mImage.setOnClickListener(v -> {
            mPosition++;
            show();
        });
        setContentView(mImage);
        show();
    }

    private void show() {
        if (mMedias == null || mPosition < 0 || mPosition >= mMedias.size()) {
            finish();
            return;
        }
        mImage.setImageBitmap(BitmapFactory.decodeFile(mMedias.get(mPosition).getFinalPath()));
    }
}
