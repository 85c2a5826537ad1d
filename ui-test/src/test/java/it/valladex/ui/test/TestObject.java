package it.valladex.ui.test;

import it.valladex.ui.core.role.UserAction;

import jakarta.annotation.Nonnull;

import java.util.List;
import java.util.Optional;

/***********************************************************************************************************************
 *
 * An object under test with the given roles. It is a {@link UserAction}, so it can also stand for an action.
 *
 **********************************************************************************************************************/
final class TestObject implements UserAction
  {
    /** The name, used in the failure messages. */
    @Nonnull
    private final String name;

    /** The roles. */
    @Nonnull
    private final List<Object> roles;

    TestObject (final @Nonnull String name, final @Nonnull Object ... roles)
      {
        this.name = name;
        // List.of copies the array and rejects null roles.
        this.roles = List.of(roles);
      }

    @Override @Nonnull
    public <T> Optional<T> maybeAs (final @Nonnull Type<T> type)
      {
        // The first role that is an instance of the class wins; with no match the Optional is
        // empty.
        return roles.stream().filter(type.getType()::isInstance).map(type.getType()::cast).findFirst();
      }

    @Override @Nonnull
    public String toString()
      {
        return name;
      }
  }
