package it.valladex.role;

import jakarta.annotation.Nonnull;

import java.util.Collection;
import java.util.Optional;

/***********************************************************************************************************************
 *
 * The role of an object that holds items by name.
 *
 * @param   <T>     the type of the items
 *
 **********************************************************************************************************************/
public interface Aggregate<T>
  {
    /**
     * A class literal of a generic interface is always raw, so this constant has type
     * Class<Aggregate> and carries no item type; a role found with it holds items of unknown type.
     */
    public static final Class<Aggregate> _Aggregate_ = Aggregate.class;

    /*******************************************************************************************************************
     *
     * Returns the names of the items.
     *
     * @return              the names
     *
     ******************************************************************************************************************/
    @Nonnull
    public Collection<String> getNames();

    /*******************************************************************************************************************
     *
     * Returns the item with the given name, if there is one.
     *
     * @param   name        the name of the item
     * @return              the item, or an empty {@link Optional}
     *
     ******************************************************************************************************************/
    @Nonnull
    public Optional<T> getByName (final @Nonnull String name);
  }
