package androidx.databinding;

/**
 * The data binding compiler's component interface: one getter per class that holds instance
 * binding adapters. The ad libraries' adapters are all static, so they add none.
 */
public interface DataBindingComponent {
}
