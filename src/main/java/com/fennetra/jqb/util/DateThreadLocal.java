package com.fennetra.jqb.util;

import java.text.SimpleDateFormat;

final class DateThreadLocal extends ThreadLocal {

    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    /**
     * Returns the current thread's "initial value" for this
     * thread-local variable.  This method will be invoked the first
     * time a thread accesses the variable with the {@link #get}
     * method, unless the thread previously invoked the {@link #set}
     * method.
     * 返回此线程局部变量的当前线程的“初始值”。
     * 当线程第一次调用{@code get }方法访问变量时，将调用此方法，除非线程先前调用了{@code set}方法。
     *
     * @return the initial value for this thread-local
     */
    @Override
    protected Object initialValue() {
        return createFormat();
    }
}
