package com.brisaria.social.base;

import android.content.Intent;

/**
 * Common hook so each platform strategy can receive onActivityResult data.
 */
public interface ISocialStrategy {
    public void onActivityResult(int resultCode, int requestCode, Intent data);
}
