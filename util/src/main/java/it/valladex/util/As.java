package it.valladex.util;

import jakarta.annotation.Nonnull;

import java.util.Optional;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

/***********************************************************************************************************************
 *
 * An object that can answer for roles.
 *
 **********************************************************************************************************************/
public interface As
  {
    /*******************************************************************************************************************
     *
     * The type of a role, wrapping its {@link Class}.
     *
     ******************************************************************************************************************/
    @RequiredArgsConstructor(access = AccessLevel.PRIVATE) @Getter @ToString
    public final class Type<T>
      {
        /** The class of the role. */
        @Nonnull
        private final Class<T> type;
      }

    /*******************************************************************************************************************
     *
     * Returns the {@link Type} of the role with the given class.
     *
     * @param   type        the class of the role
     * @param   <T>         the type of the role
     * @return              the type of the role
     *
     ******************************************************************************************************************/
    @Nonnull
    public static <T> Type<T> type (final @Nonnull Class<T> type)
      {
        // The constructor of Type is private, so outside As this is the only way to get one. Type
        // declares no equals, so two calls with the same class give objects that are not equal;
        // compare getType() instead.
        return new Type<>(type);
      }

    /*******************************************************************************************************************
     *
     * Returns the role of the given type, if this object has it.
     *
     * @param   type        the type of the role
     * @param   <T>         the type of the role
     * @return              the role, or an empty {@link Optional}
     *
     ******************************************************************************************************************/
    @Nonnull
    public <T> Optional<T> maybeAs (final @Nonnull Type<T> type);
  }
