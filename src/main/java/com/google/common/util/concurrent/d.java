/*
 * Function over a List whose Boolean result tells whether the list contains a class object:
 * String.class when j is 0, Throwable.class for any other j; a non-List argument fails the cast.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Function;

import java.util.List;

public final class d implements Function {
    public final int j;

    public d(int i) {
        this.j = i;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        int i = this.j;
        List list = (List) obj;
        if (i == 0) {
            int ignored = FuturesGetChecked.a;
            return Boolean.valueOf(list.contains(String.class));
        }
        int ignored = FuturesGetChecked.a;
        return Boolean.valueOf(list.contains(Throwable.class));
    }
}
