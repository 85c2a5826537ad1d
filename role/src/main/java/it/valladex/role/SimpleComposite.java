package it.valladex.role;

import it.valladex.util.Finder;

import jakarta.annotation.Nonnull;

/***********************************************************************************************************************
 *
 * The role of an object that has children.
 *
 * @param   <T>     the type of the children
 *
 **********************************************************************************************************************/
public interface SimpleComposite<T>
  {
    /**
     * Like any class literal of a generic interface, this constant is raw: it carries no child
     * type, so children reached through it are of unknown type.
     */
    public static final Class<SimpleComposite> _SimpleComposite_ = SimpleComposite.class;

    /*******************************************************************************************************************
     *
     * Returns a {@link Finder} of the children.
     *
     * @return              the {@link Finder}
     *
     ******************************************************************************************************************/
    @Nonnull
    public Finder<T> findChildren();
  }
