package com.google.common.graph;

import com.google.common.base.Function;

public final class a_2 implements Function {
    public final Object node;
    public final int j;

    public a_2(AbstractBaseGraph$2 abstractBaseGraph$2, int i) {
        this.node = abstractBaseGraph$2.node;
        this.j = i;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        // j picks the pair built around obj and the set's node: 0 gives an ordered pair with obj
        // first, 1 one with the node first, and other values an unordered pair.
        int i = this.j;
        if (i != 0) {
            if (i != 1) {
                int size = AbstractBaseGraph$2.j;
                return new EndpointPair.Unordered(obj, this.node);
            }
            int size2 = AbstractBaseGraph$2.j;
            return new EndpointPair.Ordered(this.node, obj);
        }
        int size3 = AbstractBaseGraph$2.j;
        return new EndpointPair.Ordered(obj, this.node);
    }
}
