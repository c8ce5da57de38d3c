package startup;

/** Entry point of MainActivity on the activity component (the activity has nothing to inject). */
public interface StartupComponent {
}
