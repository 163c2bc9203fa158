/*
 * Supplies a ViewModelStore on demand as a Kotlin Function0, with kind choosing where the store
 * comes from. For kinds 0, 19, 22 to 26 and 44, owner is a function that produces a
 * ViewModelStoreOwner. That function is called anew on each invoke, and its result's store is
 * read. For every other kind from 1 to 56, owner is a ComponentActivity whose own store is
 * returned. Each branch rejects a null store, and any kind outside 0 to 56 throws.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * Valid values run from 0 to 56. The value decides how owner is cast, so kind and owner type
     * must be chosen together.
     */
    public final int kind;
    /**
     * Either a Function0 yielding a ViewModelStoreOwner or a ComponentActivity, depending on kind.
     * A mismatch fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object owner;

    /**
     * No field holds the store, so each call reads it again from the owner.
     */
    @Override
    public final ViewModelStore invoke() {
        switch (this.kind) {
            case 0: {
                // The producer is called first. For example, new ViewModelStoreGetter(0,
                // producer).invoke() calls producer, casts its result to ViewModelStoreOwner and
                // returns that owner's store.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                // The text names the expression in the exception raised if the store is null.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            case 1: {
                // The owner itself holds the store, so no producer is called. For example, new
                // ViewModelStoreGetter(1, activity).invoke() returns activity.getViewModelStore().
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 2: {
                // Kinds 2 to 18 behave exactly like kind 1, so for the same activity they all
                // return the same store.
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 3: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 4: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 5: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 6: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 7: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 8: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 9: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 10: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 11: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 12: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 13: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 14: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 15: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 16: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 17: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 18: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 19: {
                // Kind 19 is a producer kind among activity kinds, so an owner for 19 must be a
                // Function0 and not an activity.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            case 20: {
                // Kinds 20 and 21 return to reading the store straight from the activity.
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 21: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 22: {
                // Kinds 22 to 26 are the longest run of producer kinds, five in a row, each
                // calling the producer on every invoke.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            case 23: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            case 24: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            case 25: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            case 26: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            case 27: {
                // The activity form resumes here and covers seventeen kinds, 27 through 43.
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 28: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 29: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 30: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 31: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 32: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 33: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 34: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 35: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 36: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 37: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 38: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 39: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 40: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 41: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 42: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 43: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 44: {
                // Kind 44 is the last producer kind; an activity passed here fails the cast to
                // Function0.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            case 45: {
                // Every kind from 45 through 56 uses the activity form.
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 46: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 47: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 48: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 49: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 50: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 51: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 52: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 53: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 54: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 55: {
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 56: {
                // Kind 56 is the highest accepted, so 57 falls to the default branch.
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            default:
                // Throwing null raises a NullPointerException for any kind outside 0 to 56,
                // negatives included.
                throw null;
        }
    }

    public ViewModelStoreGetter(int i, Object obj) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.kind = i;
        this.owner = obj;
    }
}
