package it.valladex.ui.core.role;

import jakarta.annotation.Nonnull;

import java.util.List;

/***********************************************************************************************************************
 *
 * The role of an object that offers actions to the user.
 *
 **********************************************************************************************************************/
public interface UserActionProvider
  {
    /**
     * Class literal kept as a constant for role lookups; with one abstract method, a lambda
     * returning the list of actions can implement this role.
     */
    public static final Class<UserActionProvider> _UserActionProvider_ = UserActionProvider.class;

    /*******************************************************************************************************************
     *
     * Returns the actions.
     *
     * @return              the actions
     *
     ******************************************************************************************************************/
    @Nonnull
    public List<UserAction> getActions();
  }
