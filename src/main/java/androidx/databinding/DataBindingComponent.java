package androidx.databinding;

/** The component that data binding generates from binding adapters; this app declares none. */
public interface DataBindingComponent {
}
