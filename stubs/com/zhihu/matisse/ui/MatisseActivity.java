// Stand-in for the Matisse media picker's activity (com.zhihu.matisse), which no served package has.
package com.zhihu.matisse.ui;

import androidx.appcompat.app.AppCompatActivity;

public class MatisseActivity extends AppCompatActivity {
}
