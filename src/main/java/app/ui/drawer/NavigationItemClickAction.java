/*
 * Binds a click callback to one drawer item; invoking it passes that item's type to the callback
 * and returns Unit.
 */
package app.ui.drawer;

import ir.priviLor.familybank.ui.model.navigation.NavigationDrawerItemModel;
import ir.priviLor.familybank.ui.model.navigation.NavigationItemType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationItemClickAction implements Function0 {
    public final int variant;
    public final Function1 onItemClick;
    /**
     * Must be non-null, since every branch of invoke reads its type.
     */
    public final NavigationDrawerItemModel item;

    public NavigationItemClickAction(Function1 onItemClick, NavigationDrawerItemModel item, int variant) {
        this.variant = variant;
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // All three branches do the same thing, so variant has no effect; item.type is read on
        // each invoke rather than stored at construction.
        switch (this.variant) {
            case 0:
                {
                    NavigationItemType navigationItemType = this.item.type;
                    this.onItemClick.invoke(navigationItemType);
                    break;
                }
            case 1:
                {
                    NavigationItemType navigationItemType2 = this.item.type;
                    this.onItemClick.invoke(navigationItemType2);
                    break;
                }
            default:
                {
                    NavigationItemType navigationItemType3 = this.item.type;
                    this.onItemClick.invoke(navigationItemType3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
