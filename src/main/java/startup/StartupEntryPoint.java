package startup;

/** Entry point of HomeActivity on the activity component (the activity has nothing to inject). */
public interface StartupEntryPoint {
}
