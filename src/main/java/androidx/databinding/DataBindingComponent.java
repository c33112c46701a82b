package androidx.databinding;

/**
 * AGP's data-binding compiler generates this interface into every data-binding app (with a
 * getter per binding-adapter class that has instance methods; this app's adapters are all static,
 * so it is empty). databinding-runtime's classes refer to it but the AAR does not contain it.
 */
public interface DataBindingComponent {
}
