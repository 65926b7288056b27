/*
 * Full-screen bottom sheet that offers two ways to pick an avatar image: taking a photo into the
 * URI given to the constructor, or choosing one from the album. Each button first starts the
 * closing animation, then reports its index to the optional callback, then launches the system
 * activity through StartSystemActivity. On API 23 and up, the camera path first checks the CAMERA
 * permission. Showing slides the panel up from the bottom. Closing slides it down while fading the
 * whole content, and the window is dismissed only when the fade ends.
 */
package com.dallevex.fig.userinfo.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.dallevex.fig.utils.StartSystemActivity;
import com.fig.userinfo.impl.R;

public class AvatarPopupWindow extends PopupWindow {
    private Context mContext;
    private View contentView;
    private View mParent;
    /**
     * Set only when the context is an Activity; the permission check, the permission request and
     * both launches all pass it.
     */
    private Activity mActivity;
    private Uri mCameraOutputUri;
    private LinearLayout mAnimationView;
    //图片选择
    private static final String CHOOSE_IMAGE_FILE_PATH = Environment.getExternalStorageDirectory() + "/choose_image.jpg";


    private Uri chooseUri = null;
    /**
     * Set only by the four-argument constructor, after initView has run; it is read only inside
     * the click handlers.
     */
    private ChoosePopupWindowBtnCallback mClickCallback = null;

    private Animation pushInAnimation, pushOutAnimation;
    private Animation alphaOutAnimation;

    public AvatarPopupWindow(Context context, Uri uri, View view) {
        super(context);
        this.mContext = context;
        this.mCameraOutputUri = uri;
        this.mParent = view;
        if (mContext instanceof Activity) {
            mActivity = (Activity) mContext;
        }
        initView();

        // If initView returned early because no inflater was available, contentView is still null
        // here.
        setContentView(contentView);

    }

    public AvatarPopupWindow(Context context, Uri uri, View view, ChoosePopupWindowBtnCallback callback) {
        this(context, uri, view);
        this.mClickCallback = callback;

    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }

        // Inflated without a parent, so the popup's width and height are set explicitly just
        // below.
        contentView = inflater.inflate(R.layout.my_photo_set, null);
        //设置弹窗的宽度和高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗可点击
        setFocusable(true);
        //设置点击外部弹窗消失
        setOutsideTouchable(true);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setAnimationStyle(R.style.AnimAlpha);
        // Black at alpha 0x05 out of 0xFF, which is nearly invisible over the screen behind.
        ColorDrawable dw = new ColorDrawable(0x05000000);
        setBackgroundDrawable(dw);

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissIfShowing();
                // Returning false leaves the touch unconsumed, so the closing animation starts
                // without swallowing the event.
                return false;
            }
        });
        mAnimationView = (LinearLayout) contentView.findViewById(R.id.content_view);
        TextView shoot = (TextView) contentView.findViewById(R.id.shoot);
        TextView localPhoto = (TextView) contentView.findViewById(R.id.local_photos);

        //拍照上传
        shoot.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissIfShowing();
                if (mClickCallback != null) {
                    // Index 0 is reported before the permission check, so it fires even when the
                    // camera is not opened.
                    mClickCallback.onItemSelected(0);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 如果 SDK 版本 >= 23，需要进行运行时权限动态申请
                    // 选择拍照
                    if (PermissionChecker.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // When the permission is missing, this only asks for it with request code
                        // 659; the camera is not started in this branch, and nothing in this class
                        // reacts to the answer.
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 659);
                    } else {
                        StartSystemActivity.startCamera(mActivity, mCameraOutputUri);
                    }
                } else {
                    // Below API 23, permissions are granted at install time, so the camera opens
                    // directly.
                    StartSystemActivity.startCamera(mActivity, mCameraOutputUri);
                }
            }
        });

        //选择本地照片
        localPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissIfShowing();
                if (mClickCallback != null) {
                    // Index 1, reported before the album is opened.
                    mClickCallback.onItemSelected(1);
                }
                //打开选择,本次回调在Activity中  自定义onActivityForResult方法
                StartSystemActivity.startAlbum(mActivity);

            }
        });
        pushInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);
        pushOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_out);
        alphaOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.alpha_out);
        alphaOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The window closes only here, after the fade on the whole content ends, so the
                // slide-out and the fade are visible first.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void showFromBottom() {
        // Starts the panel's slide-in, then shows the window anchored to mParent's window at the
        // bottom, centered horizontally, with zero offsets.
        mAnimationView.startAnimation(pushInAnimation);
        this.showAtLocation(mParent, Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM, 0, 0);
        this.update();
    }

    private void dismissIfShowing() {
        // Skips the closing animations when there is no content or the window is not showing.
        if (contentView != null && isShowing()) {
            dismissView();
        }
    }

    public void dismissView() {
        // Both animations start together; only alphaOutAnimation has the listener that calls
        // dismiss, so calling dismiss directly would skip them.
        mAnimationView.startAnimation(pushOutAnimation);
        contentView.startAnimation(alphaOutAnimation);
    }

}
