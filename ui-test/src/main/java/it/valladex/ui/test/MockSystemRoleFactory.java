package it.valladex.ui.test;

import it.valladex.role.spi.SystemRoleFactory;
import it.valladex.util.Pair;

import jakarta.annotation.Nonnull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;

import org.apiguardian.api.API;

import static org.apiguardian.api.API.Status.EXPERIMENTAL;

/***********************************************************************************************************************
 *
 * A mock implementation of {@link SystemRoleFactory} to be used in tests.
 *
 **********************************************************************************************************************/
@RequiredArgsConstructor(access = AccessLevel.PRIVATE, staticName = "of")
@API(status = EXPERIMENTAL)
public final class MockSystemRoleFactory implements SystemRoleFactory
  {
    /**
     * Keys are pairs of (owner type, role type); each value builds the list of roles for a given
     * owner.
     */
    @Nonnull
    private final Map<Pair<Class<?>, Class<?>>, Function<Object, List<?>>> rolesByType;

    /*******************************************************************************************************************
     *
     * Creates a new mock factory with no registered roles.
     *
     * @return  the mock factory
     *
     ******************************************************************************************************************/
    @Nonnull
    public static MockSystemRoleFactory newInstance()
      {
        // Starts from an immutable empty map; with() always copies, so no map is ever mutated.
        return of(Map.of());
      }

    /*******************************************************************************************************************
     *
     * Finds all roles registered for the given {@code owner} and {@code roleType} via {@link #with}.
     *
     * @param   owner       the owner object
     * @param   roleType    the type of the required roles
     * @return              the roles
     *
     ******************************************************************************************************************/
    @Override @Nonnull
    public <R> List<R> findRoles (final @Nonnull Object owner, final @Nonnull Class<? extends R> roleType)
      {
        // Matching is by assignability: an entry answers owners of its owner type or any subclass,
        // and requests for its role type or any subtype. All matching entries are concatenated in
        // HashMap iteration order, not registration order. With no match, the result is an empty
        // list.
        return rolesByType.entrySet().stream()
                          .filter(e -> e.getKey().a.isAssignableFrom(owner.getClass()))
                          .filter(e -> e.getKey().b.isAssignableFrom(roleType))
                          .flatMap(e -> (Stream<R>)e.getValue().apply(owner).stream())
                          .collect(Collectors.toList());
      }

    /*******************************************************************************************************************
     *
     * Returns a new mock factory with registered handling of roles of the given {@code roleType} for objects of the
     * given {@code ownerType}. The {@code roleFactory} will be called with the {@code owner} object to handle and must
     * return the actual list of roles. A typical implementation is:
     *
     * <pre>{@code
     * owner ->
       {
         final List<Bar> barList = [ ... ]
         return barList;
       }}</pre>
     *
     * @param   ownerType       the type of the owner object
     * @param   roleType        the type of the required roles
     * @param   roleFactory     the factory for the roles
     * @param   <T>             the type of the owner object
     * @param   <R>             the type of the required roles
     * @return                  the new mock factory
     *
     ******************************************************************************************************************/
    @Nonnull
    public <T, R> MockSystemRoleFactory with (final @Nonnull Class<T> ownerType,
                                              final @Nonnull Class<R> roleType,
                                              final @Nonnull Function<T, List<R>> roleFactory)
      {
        // Copied so this instance stays unchanged and one base factory can be extended in several
        // ways.
        final var map = new HashMap<>(rolesByType);
        // The cast through the raw Function drops the owner type; findRoles() only calls it for
        // owners assignable to ownerType. Registering the same pair again replaces the previous
        // factory.
        map.put(Pair.of(ownerType, roleType), (Function<Object, List<?>>)(Function)roleFactory);

        return of(map);
      }
  }
