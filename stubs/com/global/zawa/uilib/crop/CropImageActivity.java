// Stand-in for the image-crop library's screen (android-crop's CropImageActivity, repackaged in uilib), which no served package has.
package com.global.zawa.uilib.crop;

import androidx.appcompat.app.AppCompatActivity;

public class CropImageActivity extends AppCompatActivity {
}
