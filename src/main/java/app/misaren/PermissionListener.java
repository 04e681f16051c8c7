package app.misaren;

import com.kisskiss.tagged.R;

import app.core.AppContextHolder;
import app.core.ToastUtils;

import i.e.a.b;

public class PermissionListener extends b {
    @Override
    public void b() {
        ToastUtils.show(AppContextHolder.INSTANCE.getContext(), R.string.permission_denied_tip);
    }

    @Override
    public void c() {
        ToastUtils.show(AppContextHolder.INSTANCE.getContext(), R.string.permission_never_ask_tip);
    }

    @Override
    public void a() {
    }
}
