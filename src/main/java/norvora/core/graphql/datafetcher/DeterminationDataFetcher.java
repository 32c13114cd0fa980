/*
 * Reads the latest determination creation date for a benefit. The benefit_id argument becomes a
 * DOMBenefitID, readLatestDeterminationCreationDate on the DOMBenefitGQL facade is called with it,
 * and the returned DOMDeterminationCreationDate is the field value.
 */
package norvora.core.graphql.datafetcher;

import norvora.core.domainapi.gql.facade.struct.DOMBenefitID;
import norvora.core.domainapi.gql.facade.struct.DOMDeterminationCreationDate;
import norvora.graphql.infrastructure.GraphQLUtils;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

public class DeterminationDataFetcher implements DataFetcher<DOMDeterminationCreationDate>{

  @Override
  public DOMDeterminationCreationDate get(DataFetchingEnvironment env) throws Exception {
    return getDetailsFromFacade(env);
  }

  private DOMDeterminationCreationDate getDetailsFromFacade(DataFetchingEnvironment env) {
    DOMBenefitID inputStruct = mapInputParamsToInputStruct(env);
    String facadeClassName = "DOMBenefitGQL";
    String facadeMethodName = "readLatestDeterminationCreationDate";
    DOMDeterminationCreationDate domDeterminationCreationDate = (DOMDeterminationCreationDate) GraphQLUtils
      .callServer(facadeClassName, facadeMethodName, inputStruct);
    return domDeterminationCreationDate;
  }

  private DOMBenefitID mapInputParamsToInputStruct(DataFetchingEnvironment env) {
    DOMBenefitID domBenefitID = new DOMBenefitID();

    // The argument must arrive as a Long for this cast to succeed; if it is absent, the struct
    // carries a null ID to the facade.
    domBenefitID.benefit_id = (Long) env.getArgument("benefit_id");

    return domBenefitID;
  }

}
