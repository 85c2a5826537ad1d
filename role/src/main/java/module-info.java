/**
 * This Java Module contains the general roles and the SPI that finds the roles of an object.
 *
 **********************************************************************************************************************/
module it.valladex.role
  {
    requires jakarta.annotation;
    requires transitive it.valladex.util;
    exports it.valladex.role;
    exports it.valladex.role.spi;
  }
