package com.dortanix.tgrthaber.cozenkazanir.viewModel;

/** The key under which the Hilt view model factory looks up CozenKazanirViewModel. */
public final class CozenKazanirViewModel_HiltModules_KeyModule_ProvideFactory {
    private CozenKazanirViewModel_HiltModules_KeyModule_ProvideFactory() {}

    public static String provide() {
        // The key is the view model's fully qualified class name, so moving or renaming the class
        // means changing this string too.
        return "com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel";
    }
}
