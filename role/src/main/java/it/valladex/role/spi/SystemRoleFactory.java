package it.valladex.role.spi;

import jakarta.annotation.Nonnull;

import java.util.List;

/***********************************************************************************************************************
 *
 * The service that finds the roles that the system gives to an object.
 *
 **********************************************************************************************************************/
public interface SystemRoleFactory
  {
    /*******************************************************************************************************************
     *
     * Finds the roles of the given type for the given {@code owner}.
     *
     * @param   owner       the owner object
     * @param   roleType    the type of the required roles
     * @param   <R>         the type of the required roles
     * @return              the roles
     *
     ******************************************************************************************************************/
    @Nonnull
    public <R> List<R> findRoles (final @Nonnull Object owner, final @Nonnull Class<? extends R> roleType);
  }
