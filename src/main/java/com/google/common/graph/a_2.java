package com.google.common.graph;

import com.google.common.base.Function;

public final class a_2 implements Function {
    public final int j;

    public a_2(AbstractBaseGraph$2 abstractBaseGraph$2, int i) {
        this.j = i;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        // j picks the pair built around obj: 0 gives an ordered pair with obj first, and values
        // other than 0 and 1 give an unordered pair.
        int i = this.j;
        if (i != 0) {
            if (i != 1) {
                int size = AbstractBaseGraph$2.j;
                return new EndpointPair.Unordered(obj, null);
            }
            int size2 = AbstractBaseGraph$2.j;
            return new EndpointPair.Ordered(null, obj);
        }
        int size3 = AbstractBaseGraph$2.j;
        return new EndpointPair.Ordered(obj, null);
    }
}
