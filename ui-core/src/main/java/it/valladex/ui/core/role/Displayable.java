package it.valladex.ui.core.role;

import jakarta.annotation.Nonnull;

/***********************************************************************************************************************
 *
 * The role of an object that has a name to show to the user.
 *
 **********************************************************************************************************************/
public interface Displayable
  {
    /**
     * Class literal kept as a constant so the role can be named as a value in lookups; this
     * interface is not generic, so the constant is fully typed.
     */
    public static final Class<Displayable> _Displayable_ = Displayable.class;

    /*******************************************************************************************************************
     *
     * Returns the name to show.
     *
     * @return              the display name
     *
     ******************************************************************************************************************/
    @Nonnull
    public String getDisplayName();
  }
