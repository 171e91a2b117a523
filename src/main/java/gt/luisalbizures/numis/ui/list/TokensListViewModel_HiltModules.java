/*
 * Registers TokensListViewModel in two Dagger multibinding maps, each keyed lazily by the view
 * model's class.
 */
package gt.luisalbizures.numis.ui.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TokensListViewModel_HiltModules {
  private TokensListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected TokensListViewModel into a class-keyed ViewModel map, so the view model
     * can be looked up by type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TokensListViewModel.class)
    public abstract ViewModel binds(TokensListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a true entry to a Boolean map under the same class key, marking the class alongside its
     * binding.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TokensListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
