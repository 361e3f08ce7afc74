/*
 * Base for fragments that take part in back-key handling. onCreate throws ClassCastException
 * unless the host activity implements BackHandledInterface, and otherwise keeps that activity as
 * backHandler. onStart then registers this fragment as the selected one each time it starts, so
 * the host always knows which fragment started last.
 */
package com.fennetra.jqb;

import android.app.Fragment;
import android.os.Bundle;

public abstract class BaseBackFragment extends Fragment {

    /**
     * 返回键的处理回调接口
     */
    protected BackHandledInterface backHandler;


    /**
     * 本Fragment是可返回的Fragment
     */
    protected abstract boolean isBackHandled();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 所有fragment的Activity必须实现BackHandledInterface，否则抛出异常
        if (!(getActivity() instanceof BackHandledInterface)) {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        } else {
            // 获取BackHandledInterface实例 调用其方法的时候会用到
            this.backHandler = (BackHandledInterface) this.getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 告诉BackHandledInterface当前是哪个fragment
        backHandler.setSelectedFragment(this);
    }

}
