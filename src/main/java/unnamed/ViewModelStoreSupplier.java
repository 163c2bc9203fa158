/*
 * Supplies a ViewModel provider factory on demand by calling getDefaultViewModelProviderFactory()
 * on a stored fragment or activity each time invoke runs. The factory is fetched at invoke time
 * rather than at construction, and this class keeps no copy between calls. All fifty codes read
 * the same field and return the factory unchanged; the code only picks which cast is applied.
 */
package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Lambda returning the result of {@code getDefaultViewModelProviderFactory()} on the held object:
 * a fragment for variant 0, an activity for every other variant.
 */
public final class ViewModelStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  /**
   * Selects the cast applied to element: 0 expects a Fragment, and 1 through 49 expect a
   * ComponentActivity. Pairing a variant with an element of the other type fails with
   * ClassCastException when invoke runs.
   */
  public final int variant;
  /**
   * A Fragment when variant is 0 and a ComponentActivity otherwise; the final field holds it for
   * the lambda's lifetime, so the lambda keeps that fragment or activity reachable while the
   * lambda itself is referenced.
   */
  public final java.lang.Object element;

  /**
   * Neither argument is checked; a variant outside 0 to 49 or an element of the wrong type is only
   * detected when invoke runs.
   */
  public ViewModelStoreSupplier(int variant, java.lang.Object element) {
    // Arity 0 matches Function0: invoke takes no arguments and reads everything from the two
    // fields.
    super(0);
    this.variant = variant;
    this.element = element;
  }

  /**
   * Each call asks the stored object again, so repeated calls return whatever that object returns
   * at the time.
   */
  @Override
  public final java.lang.Object invoke() {
    // The variant only chooses the cast; no case changes the returned factory.
    switch (variant) {
        // The cast is to the AndroidX Fragment, so a framework fragment also fails here.
        case 0: {
            // This is the only case that casts element to Fragment, so a ComponentActivity passed
            // with variant 0 fails here.
            return ((androidx.fragment.app.Fragment)this.element).getDefaultViewModelProviderFactory();
        }
        // Cases 1 through 49 are interchangeable. Each still calls
        // getDefaultViewModelProviderFactory() on the ComponentActivity and returns the result
        // unchanged.
        case 1: {
            // Returned as Object to satisfy Function0's erased signature; callers must cast it
            // back to the factory type.
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 2: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 3: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 4: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 5: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 6: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 7: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 8: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 9: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 10: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 11: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 12: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 13: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 14: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 15: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 16: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 17: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 18: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 19: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 20: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 21: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 22: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 23: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 24: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 25: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 26: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 27: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 28: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 29: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 30: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 31: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 32: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 33: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 34: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 35: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 36: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 37: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 38: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 39: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 40: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 41: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 42: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 43: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 44: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 45: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 46: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 47: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 48: {
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
        case 49: {
            // Last valid code; variant 50 or any negative value falls through to the throw.
            return ((ComponentActivity)this.element).getDefaultViewModelProviderFactory();
        }
    }
    // Throwing null raises NullPointerException, so an out-of-range variant fails instead of
    // returning null to the caller.
    throw null;
  }
}
