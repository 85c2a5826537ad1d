package it.valladex.ui.core.role;

import jakarta.annotation.Nonnull;

import java.util.Collection;

/***********************************************************************************************************************
 *
 * The role of an object that has styles.
 *
 **********************************************************************************************************************/
public interface Styleable
  {
    /**
     * Class literal kept as a constant for role lookups; with one abstract method, a lambda
     * returning the style IDs can implement this role.
     */
    public static final Class<Styleable> _Styleable_ = Styleable.class;

    /*******************************************************************************************************************
     *
     * Returns the IDs of the styles.
     *
     * @return              the style IDs
     *
     ******************************************************************************************************************/
    @Nonnull
    public Collection<String> getStyles();
  }
